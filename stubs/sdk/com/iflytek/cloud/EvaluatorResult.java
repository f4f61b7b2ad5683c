/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served by any registry): one piece
 * of a speech evaluation's result, as the text (XML) the evaluator produced.
 */
package com.iflytek.cloud;

public class EvaluatorResult {

    private final String resultString;

    public EvaluatorResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
