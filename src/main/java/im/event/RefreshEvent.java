package im.event;

/**
 * Posted on the EventBus once the IM connection is up, so that screens refresh their conversations.
 */
public class RefreshEvent {
}
