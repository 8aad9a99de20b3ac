/*
 * Carries no fields; posting an instance is itself the signal.
 */
package br.com.velrerix.event.model.group;

public class TertiaryGroupChangedEvent {
}
