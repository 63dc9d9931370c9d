/*
 * Holder for text recognition output; the outer class declares no fields, and the nested
 * WordsResultBean carries one recognized line.
 */
package com.sylavex.topline.ocr;

/**
 * 文字识别结果：WordsResultBean 为识别出的一行文字。
 */
public class TextBean {

    public static class WordsResultBean {
        private String words;

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }
    }
}
