/*
 * An empty class_437 subclass titled "No Hunger", opened by the hunger command; it adds no
 * members.
 */
package org.cybelor.nohunger.client.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class NoHungerScreen extends class_437 {

    public NoHungerScreen() {
        super(class_2561.method_43470("No Hunger"));
    }
}
