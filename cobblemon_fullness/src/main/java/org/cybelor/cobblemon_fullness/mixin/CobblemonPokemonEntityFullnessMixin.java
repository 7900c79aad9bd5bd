/*
 * After each PokemonEntity tick, takes the entity's Pokemon and clears its fullness; @Pseudo with
 * require = 0 lets loading go on when the target class or method is not found.
 */
package org.cybelor.cobblemon_fullness.mixin;

import org.cybelor.cobblemon_fullness.compat.CobblemonFullnessCompat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.cobblemon.mod.common.entity.pokemon.PokemonEntity", remap = false)
public abstract class CobblemonPokemonEntityFullnessMixin {
	/**
	 * Either listed name matches; remap = false leaves both untranslated.
	 */
	@Inject(method = {"tick", "method_5773"}, at = @At("TAIL"), require = 0)
	private void cobblemon_fullness$tick(CallbackInfo ci) {
		Object pokemon = CobblemonFullnessCompat.tryGetPokemonFromEntity(this);
		CobblemonFullnessCompat.clearFullness(pokemon);
	}
}
