package com.valtaza.imgocr.api.bean;

import java.util.List;

/**
 * An OCR answer: the words found, one per line of text, or null and a message why there are none.
 */
public class OcrRetBean {
    private final String msg;
    private final List<Word> wordsResult;

    public OcrRetBean(String msg, List<Word> wordsResult) {
        this.msg = msg;
        this.wordsResult = wordsResult;
    }

    public String getMsg() {
        return msg;
    }

    public List<Word> getWordsResult() {
        return wordsResult;
    }

    /** One line of text found. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
