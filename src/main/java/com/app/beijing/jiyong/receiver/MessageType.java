package com.app.beijing.jiyong.receiver;

import com.app.beijing.jiyong.model.Message;
import com.google.gson.reflect.TypeToken;

/**
 * Subclass captures Message as a generic type for Gson; the receiver field is never read.
 */
class MessageType extends TypeToken<Message> {
	final MessageReceiver receiver;

	MessageType(MessageReceiver receiver) {
		this.receiver = receiver;
	}
}
