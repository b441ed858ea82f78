/*
 * A base for components that can be initialized at most once. The constructor bumps the host's
 * componentCount, and initialize() runs onInitialize() and then bumps initializedCount.
 * checkInitialized() throws until initialize() has completed.
 */
package app.measurement;

/**
 Initializable component.
 */
public abstract class InitializableComponent extends BaseComponent {
    public boolean initialized;

    public InitializableComponent(ComponentHost componentHost) {
        super(componentHost);
        host.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        // The boolean that onInitialize returns is ignored. If it throws, initialized stays false
        // and the count is unchanged, so initialize() can be called again.
        onInitialize();
        ComponentHost componentHost = host;
        componentHost.initializedCount++;
        initialized = true;
    }

    public abstract boolean onInitialize();
}
