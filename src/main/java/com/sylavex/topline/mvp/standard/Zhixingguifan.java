/*
 * Package-private wrapper holding a single Jiedian value in the field jiedian.
 */
package com.sylavex.topline.mvp.standard;

class Zhixingguifan {
    public Jiedian jiedian;
}
