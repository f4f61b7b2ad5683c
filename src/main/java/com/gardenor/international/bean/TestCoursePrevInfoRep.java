/*
 * Serializable holder for a course preview: topic and text each in two forms plus an mp3 path,
 * with getters, setters and a full constructor.
 */
package com.gardenor.international.bean;

import java.io.Serializable;

/**
 * 体验课 课程预习 信息
 * 
 */
public class TestCoursePrevInfoRep implements Serializable {
	/**
	 * 课程名称
	 */
	private String topic;
	/**
	 * 课程中文名称
	 */
	private String topicCn;
	/**
	 * 音频课文
	 */
	private String sentences;
	/**
	 * 音频中文课文
	 */
	private String sentencesCn;
	/**
	 * 音频路径地址
	 */
	private String mp3;

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public TestCoursePrevInfoRep() {
	}

	/**
	 * All five parameters are Strings, so callers must keep the order topic, topicCn, sentences,
	 * sentencesCn, mp3; swapping two still compiles and silently stores them in the wrong fields.
	 */
	public TestCoursePrevInfoRep(String topic, String topicCn,
			String sentences, String sentencesCn, String mp3) {
		this.topic = topic;
		this.topicCn = topicCn;
		this.sentences = sentences;
		this.sentencesCn = sentencesCn;
		this.mp3 = mp3;
	}

	public String getMp3() {
		return mp3;
	}

	public String getSentences() {
		return sentences;
	}

	public String getSentencesCn() {
		return sentencesCn;
	}

	public String getTopic() {
		return topic;
	}

	public String getTopicCn() {
		return topicCn;
	}

	public void setMp3(String mp3) {
		this.mp3 = mp3;
	}

	public void setSentences(String sentences) {
		this.sentences = sentences;
	}

	public void setSentencesCn(String sentencesCn) {
		this.sentencesCn = sentencesCn;
	}

	public void setTopic(String topic) {
		this.topic = topic;
	}

	public void setTopicCn(String topicCn) {
		this.topicCn = topicCn;
	}

	@Override
	public String toString() {
		return "TestCoursePrevInfoRep [topic=" + topic + ", topicCn="
				+ topicCn + ", sentences=" + sentences + ", sentencesCn="
				+ sentencesCn + ", mp3=" + mp3 + "]";
	}

}
