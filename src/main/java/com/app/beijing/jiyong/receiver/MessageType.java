package com.app.beijing.jiyong.receiver;

import com.app.beijing.jiyong.model.Message;
import com.google.gson.reflect.TypeToken;

/**
 * Subclass captures Message as a generic type for Gson.
 */
class MessageType extends TypeToken<Message> {
}
