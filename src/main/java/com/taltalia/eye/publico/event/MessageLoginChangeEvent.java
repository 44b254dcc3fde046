package com.taltalia.eye.publico.event;

/** Posted when the login state changed (login finished or logout). */
public class MessageLoginChangeEvent {
}
