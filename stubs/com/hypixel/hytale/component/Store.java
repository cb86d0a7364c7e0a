// Stand-in for the Hytale server: entities are indexes, each holding its components.
package com.hypixel.hytale.component;

import java.util.ArrayList;
import java.util.List;

public class Store {

    private final List<List<Object>> entities = new ArrayList<>();

    public int addEntity(Object... components) {
        entities.add(List.of(components));
        return entities.size() - 1;
    }

    public <T> T getComponent(int entity, Class<T> componentType) {
        for(Object component : entities.get(entity)){
            if(componentType.isInstance(component)) return componentType.cast(component);
        }
        return null;
    }
}
