/*
 * Has no fields, so an instance can signal only that the event happened.
 */
package com.dalroro.sjxz.event.message;

public class ReleaseSuccessEvent {
}
