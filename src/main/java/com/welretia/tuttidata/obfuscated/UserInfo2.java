/*
 * Immutable user record whose final fields are set through the Lombok constructor and serialised
 * into a JSON object string.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

/**
 * 用户信息实体类，用于存储用户的基本信息。
 */
@Data
public class UserInfo2 {

    // 默认用户信息
    static {
        new UserInfo2("", "", 3, 0);
    }

    /**
     * 用户的唯一标识符
     */
    public final String userId;

    /**
     * 账号类型
     */
    public final String accountType;

    /**
     * 性别
     */
    public final int gender;

    /**
     * 用户年龄
     */
    public final int age;

    @Override
    public String toString() {
        // userId and accountType are quoted strings. gender and age are ints, so they are written
        // as bare JSON numbers, for example "gender":3.
        return "{\"userId\":\"" + userId + '"' + ",\"accountType\":\"" + accountType + '"'
                + ",\"gender\":" + gender + ",\"age\":" + age + '}';
    }
}
