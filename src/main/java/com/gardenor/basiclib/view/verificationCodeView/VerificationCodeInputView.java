package com.gardenor.basiclib.view.verificationCodeView;

public class VerificationCodeInputView extends android.widget.LinearLayout {
    public VerificationCodeInputView(android.content.Context c) { super(c); }
}
