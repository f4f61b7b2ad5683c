/*
 * Fixed Chinese text for the user agreement and privacy dialog: a title, a dialog body, and a
 * subtitle and content that list the three agreements.
 */
package com.gardenor.login.bean;

/**
 * 用户协议及隐私政策
 *
 */
public class PrivacyAgreementContent {

    public static final String TITLE = "Lingoland用户协议及隐私政策";

    /**
     * All three paragraphs start with four spaces, and the first two end with \n, so each one
     * shows on its own indented line.
     */
    public static final String DIALOG_CONTENT = "    Lingoland非常重视您的个人信息和隐私保护。\n"
            + "    使用前需同意《Lingoland用户协议》、《Lingoland未成年人个人信息保护政策及监护人须知》、《Lingoland个人信息保护政策》，请点击「同意」进入Lingoland英语。\n" +
            "    您的信任对我们非常重要！若您仍不同意，很遗憾将无法使用Lingoland提供的产品和服务。";

    public static final String SUB_TITLE = "感谢您信任并使用Lingoland青少儿英语！我们非常重视您的个人信息和隐私保护。在为您服务之前，请您仔细阅读、充分理解协议中的条款内容后，再点击同意。我们将严格按照经您同意的个项条款使用您的个人信息，以便为您提供更好的服务，感谢您的信任！\n\n";

    public static final String CONTENT = "《Lingoland用户协议》\n"
            + "《Lingoland未成年人个人信息保护政策及监护人须知》\n"
            + "《Lingoland个人信息保护政策》\n\n"
            + "如果您是未满18岁的未成年人，请通知您的监护人共同阅读以上协议并特别关注未成年人信息保护部分，并在使用我们的产品、服务或提交个人信息之前，寻求他们的同意和指导。\n"
            + "如果您继续使用Lingoland的产品或服务，请您点击同意后使用，我们将尽全力保护您的个人信息安全。如果您对以上协议内容有任何疑问，您可以随时与客服联系。";
}
