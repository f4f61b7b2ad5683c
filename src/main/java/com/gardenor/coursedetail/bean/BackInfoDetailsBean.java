package com.gardenor.coursedetail.bean;

/**
 * Part of a speech-scoring answer (BackInfoBeanRep); no screen reads its fields.
 */
public class BackInfoDetailsBean {
}
