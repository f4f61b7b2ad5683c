/*
 * Mirrors a pronunciation-assessment result tree. Each NBest entry holds Words, and each word
 * splits into Syllables and Phonemes. Each syllable or phoneme carries a list of assessments, and
 * each assessment holds one integer AccuracyScore.
 */
package com.gardenor.chatgpt.data.asr.azure;

import java.util.ArrayList;

public class AzureResultBean {
    public ArrayList<AzureNBest> NBest;

    public static class AzureNBest {
        public ArrayList<AzureWord> Words;
    }

    public static class AzureWord {
        public String Word;
        public ArrayList<AzureSyllable> Syllables;
        public ArrayList<AzurePhoneme> Phonemes;
    }

    public static class AzureSyllable {
        public String Grapheme;
        public ArrayList<AzurePronunciationAssessment> PronunciationAssessment;
    }

    public static class AzurePhoneme {
        public String Phoneme;
        public ArrayList<AzurePronunciationAssessment> PronunciationAssessment;
    }

    public static class AzurePronunciationAssessment {
        public int AccuracyScore;
    }
}
