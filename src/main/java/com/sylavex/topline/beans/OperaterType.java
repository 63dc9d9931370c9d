/*
 * Lists three operation kinds, CONN, DISCONN and PERSON_CONN, with no extra data.
 */
package com.sylavex.topline.beans;

public enum OperaterType {
    CONN,
    DISCONN,
    PERSON_CONN,
}
