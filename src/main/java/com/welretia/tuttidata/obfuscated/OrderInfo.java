/*
 * Immutable order record whose final fields are set through the Lombok-generated constructor and
 * rendered as a JSON object string.
 */
package com.welretia.tuttidata.obfuscated;

import lombok.Data;

/**
 * 订单包装类
 */
@Data
public class OrderInfo {

    /**
     * 订单号
     */
    public final String orderId;

    /**
     * 商品ID
     */
    public final String productId;

    /**
     * 支付渠道
     */
    public final String payChannel;

    /**
     * 订单金额
     */
    public final String amount;

    @Override
    public String toString() {
        // amount is emitted as a quoted string rather than a JSON number, matching its String
        // type.
        return "{\"orderId\":\"" + orderId + '"' + ",\"productId\":\"" + productId + '"'
                + ",\"payChannel\":\"" + payChannel + '"' + ",\"amount\":\"" + amount + '"' + '}';
    }
}
