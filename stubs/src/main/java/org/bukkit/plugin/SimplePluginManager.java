// Stand-in for the Minecraft server (Bukkit 1.8.8 API), not the real one: only what BetterPets calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Calls each @EventHandler method whose parameter takes the fired event, in the order registered,
 * but for a cancelled event none that ignores cancelled ones.
 */
public class SimplePluginManager implements PluginManager {
    private final List<RegisteredListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                method.setAccessible(true);
                listeners.add(new RegisteredListener(listener, method, plugin));
            }
        }
    }

    /** An exception in one handler is printed, and the handlers after it still run. */
    @Override
    public void callEvent(Event event) {
        for (RegisteredListener registered : listeners) {
            if (!registered.method.getParameterTypes()[0].isInstance(event)
                    || registered.method.getAnnotation(EventHandler.class).ignoreCancelled()
                    && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                registered.method.invoke(registered.listener, event);
            } catch (InvocationTargetException | IllegalAccessException ex) {
                System.err.println("Could not pass event " + event.getClass().getSimpleName() + " to "
                        + registered.plugin.getName());
                (ex instanceof InvocationTargetException ? ex.getCause() : ex).printStackTrace();
            }
        }
    }

    private static final class RegisteredListener {
        private final Listener listener;
        private final Method method;
        private final Plugin plugin;

        private RegisteredListener(Listener listener, Method method, Plugin plugin) {
            this.listener = listener;
            this.method = method;
            this.plugin = plugin;
        }
    }
}
