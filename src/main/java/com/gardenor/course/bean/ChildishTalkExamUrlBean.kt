/*
 * Gson model that reads the exam URL from an "exam_url" field.
 */
package com.gardenor.course.bean

import com.google.gson.annotations.SerializedName

data class ChildishTalkExamUrlBean(var exam: Exam = Exam()) {
    data class Exam(@SerializedName("exam_url") var examUrl: String = "")
}
