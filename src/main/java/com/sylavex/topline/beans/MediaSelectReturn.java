/*
 * Collects the results of a media selection as seven string lists and one describe string. Every
 * list is created empty so callers can add to it without a null check, while describe stays null
 * until it is assigned.
 */
package com.sylavex.topline.beans;

import java.util.ArrayList;

public class MediaSelectReturn {
    public ArrayList<String> paths = new ArrayList<>();
    public ArrayList<String> upahao = new ArrayList<>();
    public ArrayList<String> upcuoshi = new ArrayList<>();
    public ArrayList<String> upmeasurevalue = new ArrayList<>();
    public ArrayList<String> upajbs = new ArrayList<>();
    public ArrayList<String> pk = new ArrayList<>();
    public ArrayList<String> mediaType = new ArrayList<>();
    public String describe;
}
