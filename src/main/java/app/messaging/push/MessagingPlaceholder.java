/*
 * Final class with no members or behavior.
 */
package app.messaging.push;

public final class MessagingPlaceholder {}
