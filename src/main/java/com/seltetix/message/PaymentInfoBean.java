/*
 * Holds the details of one payment request in public fields, all set once by the constructor: key,
 * user and role identifiers, order and product, amount and rate, and the address notified when
 * payment completes.
 */
package com.seltetix.message;

public class PaymentInfoBean {

	public String paymentKey;//支付的key
    public String platformUID;//平台id
    public String appUserName;//游戏内角色名
    public String appUID;
    public String callbackURI;//支付完成后通知游戏服url
    public String orderID;//支付订单号
    public String productName;//商品名称
    /**
     * Amount in cents, so 1000 means 10.00.
     */
    public int moneyInCent;// 以分为单位充值金额
    public int exchangeRate;//充值点X和RMB的比率

	public PaymentInfoBean(String paymentKey,String platformUID,String appUserName,String appUID,String callbackURI,String orderID,String productName,int moneyInCent,int exchangeRate) {
		this.paymentKey = paymentKey;
		this.platformUID = platformUID;
		this.appUserName = appUserName;
		this.appUID = appUID;
		this.callbackURI = callbackURI;
		this.orderID = orderID;
		this.productName = productName;
		this.moneyInCent = moneyInCent;
		this.exchangeRate = exchangeRate;
	}
}
