package com.gardenor.previewclass.question.data;

import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.ArrayList;

/**
 * Base for one question's data; fields are public and set by callers, and each subclass scores an
 * answer in compareAnswer.
 */
public abstract class QuestionDataBase {

    //后台返回的json请求信息
    public JsonHelper request;
    //题实际状态
    public int status;
    //响应状态
    public int type;
    //正确答案
    public String answer;
    //题内容
    public String title;
    //选项列表或填空题的范围
    public ArrayList<String> options;
    //分析
    public String analysis;
    //选项的id列表
    public ArrayList<String> tags;

    /**
     * Writes question-related messages to the class log.
     */
    void logMessage(String message) {
        AppLogger.logClass(message);
    }

    /**
     * 获取成绩
     * @param userAns 学生提交的答案
     * @param optTags 选项id
     */
    public abstract int compareAnswer(String userAns, String optTags);
}
