/*
 * Groups four outline entries, video, core words, grammar and teaching target, each as a string
 * pair.
 */
package com.gardenor.coursedetail.bean;

import androidx.core.util.Pair;

/**
 * 课程大纲
 */
public class OutlineBean {
    public Pair<String, String> video;//视频
    public Pair<String, String> coreWords;//核心单词
    public Pair<String, String> grammarPoints;//语法
    public Pair<String, String> teachingTarget;//教学目标
}
