// Stands in for the EaseMob chat SDK's MessageBody (com.easemob.chat), which is not served.
package com.easemob.chat;

/** The content of an EMMessage; this stand-in has text bodies only. */
public abstract class MessageBody {
}
