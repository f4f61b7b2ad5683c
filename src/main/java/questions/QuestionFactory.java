package questions;

import android.text.TextUtils;

import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.previewclass.question.data.QuestionDataBase;

/**
 * Builds the question data of one courseware page from its script payload.
 */
public final class QuestionFactory {

    private QuestionFactory() {
    }

    public static QuestionDataBase create(String page, String payload) {
        QuestionDataBase data = new QuestionDataBase() {
            /** 1 when the chosen index is the answer, 0 otherwise. */
            @Override
            public int compareAnswer(String userAns, String optTags) {
                return TextUtils.equals(userAns, answer) ? 1 : 0;
            }
        };
        data.request = new JsonHelper().parseJsonString(payload);
        data.answer = data.request.getString("answer");
        data.title = data.request.getString("title");
        data.status = data.request.getInt(0, "status");
        return data;
    }
}
