package adn.messages;

import io.bidmachine.protobuf.rendering.Rendering;

/**
 * Uses target in two roles: as a TaskName when building text, and as the tracker type when
 * receiving progress.
 */
public final class TaskNameMessage implements suppliers.MessageSupplier, com.adsurge.adn.b1.b_2.a_2 {
    public final Object target;

    public TaskNameMessage(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return "Unsupported TaskName - " + ((Rendering.Phase.Event.Task.TaskName) this.target).name();
    }

    @Override
    public void a(float progress) {
        com.adsurge.adn.k0.b_2 tracker = (com.adsurge.adn.k0.b_2) this.target;
        // Progress is forwarded unchanged; target must be the tracker type here, not a TaskName.
        tracker.a(progress);
    }
}
