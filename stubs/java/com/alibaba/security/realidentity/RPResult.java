// Stand-in for Alibaba real-person verification's RPResult: the audit outcome.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS("1"), AUDIT_FAIL("2"), AUDIT_NOT("-1"), AUDIT_EXCEPTION("3");

    public final String code;

    RPResult(String code) {
        this.code = code;
    }
}
