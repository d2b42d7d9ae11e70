// Stand-in for Epic Fight's DefaultEventSubscription.
package yesman.epicfight.api.event.subscriptions;

@FunctionalInterface
public interface DefaultEventSubscription<T> {
    void fire(T event);
}
