/*
 * Hands an encoded payload, through deliverData, to the registered AsyncTransaction with the given
 * id; deliverData casts, so id must name an AsyncTransaction.
 */
package com.zentarex.transaction;

/**
 * @ClassName: SendTransaction 
 * @Description:将已编码好的数据交给对应 id 的事务处理
 */
public final class SendTransaction extends Transaction {
	Short id;
	byte[] payload;
	
	public SendTransaction(TransactionEngine engine, Short id, byte[] payload) {
		super(engine, -1);
		this.id = id;
		this.payload = payload;
	}

	@Override
	public void onError(Exception error) {
	}

	@Override
	public final void sendRequest() {
		engine.deliverData(id, payload);
	}
}
