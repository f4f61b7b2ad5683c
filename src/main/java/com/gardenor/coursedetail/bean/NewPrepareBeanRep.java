/*
 * Parses the lesson-preview answer with fastjson into one flat result. code and message come from
 * the root, then each part of "res" is read on its own, so a missing part leaves only its own
 * field null. The outline's four sub-objects become title/value pairs through pair. The word,
 * sentence and grammar arrays bind straight onto their beans, while dialogues are built by hand to
 * add an index and a non-null url.
 */
package com.gardenor.coursedetail.bean;

import androidx.core.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview of a lesson (/User/getCoursePrevInfo): outline, vocabulary, key sentences,
 * dialogue and grammar. code 1 is success. The answer looks like
 * {"code":1,"res":{"outline":{"teachingTarget":{"title","content"},"coreWords":{..},
 * "grammarPoints":{..},"video":{"title","url"}},"keywords":[..],"sentences":[..],
 * "dialogues":[{"name","text","url"}],"grammars":[{"type","content"}]}}.
 */
public class NewPrepareBeanRep {
    public int code;
    public String message;
    public OutlineBean outlineBean;
    public List<NewPrepareWord> keywords;
    public List<SentenceBean> sentenceBeans;
    public List<ConversationBean> conversationBeans;
    public List<GrammarBean> grammars;

    /**
     * null when the text is not such an answer.
     */
    public static NewPrepareBeanRep parse(String content) {
        JSONObject root;
        // Malformed text makes fastjson throw a runtime exception, and catching it turns bad input
        // into a null result.
        try {
            root = JSON.parseObject(content);
        } catch (RuntimeException e) {
            return null;
        }
        // Text that parses to no object also counts as not being an answer.
        if (root == null) {
            return null;
        }
        NewPrepareBeanRep rep = new NewPrepareBeanRep();
        // getIntValue gives 0 when code is absent, so a missing code reads as failure rather than
        // as success (1).
        rep.code = root.getIntValue("code");
        rep.message = root.getString("message");
        JSONObject data = root.getJSONObject("res");
        // Without "res" the bean is still returned so that callers can read code and message, e.g.
        // for an error answer; every content field then stays null.
        if (data == null) {
            return rep;
        }
        JSONObject outline = data.getJSONObject("outline");
        if (outline != null) {
            OutlineBean bean = new OutlineBean();
            bean.teachingTarget = pair(outline.getJSONObject("teachingTarget"), "content");
            bean.coreWords = pair(outline.getJSONObject("coreWords"), "content");
            bean.grammarPoints = pair(outline.getJSONObject("grammarPoints"), "content");
            // Unlike the other three, the video pair holds title and url rather than title and
            // content.
            bean.video = pair(outline.getJSONObject("video"), "url");
            rep.outlineBean = bean;
        }
        JSONArray words = data.getJSONArray("keywords");
        if (words != null) {
            // toJavaList maps each element onto the bean by matching key names.
            rep.keywords = words.toJavaList(NewPrepareWord.class);
        }
        JSONArray sentences = data.getJSONArray("sentences");
        if (sentences != null) {
            rep.sentenceBeans = sentences.toJavaList(SentenceBean.class);
        }
        JSONArray dialogues = data.getJSONArray("dialogues");
        if (dialogues != null) {
            // Dialogue lines are built one by one rather than with toJavaList, so each can carry
            // its array position and a url that is never null.
            rep.conversationBeans = new ArrayList<>();
            for (int i = 0; i < dialogues.size(); i++) {
                JSONObject item = dialogues.getJSONObject(i);
                // A null entry is skipped but still uses up its position, so indexes can have
                // gaps, e.g. 0 and 2 when entry 1 is null.
                if (item == null) {
                    continue;
                }
                ConversationBean bean = new ConversationBean();
                bean.index = i;
                bean.name = item.getString("name");
                bean.text = item.getString("text");
                String url = item.getString("url");
                // An absent url becomes an empty string, so readers never see null here.
                bean.url = url == null ? "" : url;
                rep.conversationBeans.add(bean);
            }
        }
        JSONArray grammars = data.getJSONArray("grammars");
        if (grammars != null) {
            rep.grammars = grammars.toJavaList(GrammarBean.class);
        }
        return rep;
    }

    /**
     * Returns null for a missing sub-object, otherwise the pair (title, value of secondKey);
     * either half may be null when its key is absent.
     */
    private static Pair<String, String> pair(JSONObject obj, String secondKey) {
        if (obj == null) {
            return null;
        }
        return new Pair<>(obj.getString("title"), obj.getString(secondKey));
    }
}
