package com.taltalia.eye.publico.event;

/** Posted when the user logged out. */
public class MessageLoginOutEvent {
}
