/*
 * Finds and zeroes fullness values on Pokemon objects by reflection, and pulls the Pokemon out of
 * an entity object so callers holding only the entity reach the same clearing path. Each public
 * entry point looks up an accessor cached per runtime class, building it on the first call for
 * that class, so the reflective scan of methods and fields runs once per class and later calls
 * only run the stored lambdas. Null inputs return at once, and reflective failures are swallowed,
 * so callers get no exception from here.
 */
package org.cybelor.cobblemon_fullness.compat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fullness handling.
 *
 * Clears fullness directly on the Pokemon instance by reflection, calling every one-argument numeric
 * method and zeroing every numeric field whose name contains "fullness".
 */
public final class CobblemonFullnessCompat {
	private CobblemonFullnessCompat() {
	}

	/**
	 * Keyed by exact runtime class, so a subclass gets its own entry and its own scan;
	 * computeIfAbsent keeps concurrent first calls for one class from building two accessors.
	 */
	private static final ConcurrentHashMap<Class<?>, PokemonAccessor> POKEMON_ACCESSORS = new ConcurrentHashMap<>();
	private static final ConcurrentHashMap<Class<?>, EntityAccessor> ENTITY_ACCESSORS = new ConcurrentHashMap<>();

	/**
	 * Returns null when the entity is null, when its class has neither a getter nor a matching
	 * field, or when the read throws.
	 */
	public static Object tryGetPokemonFromEntity(Object entity) {
		if (entity == null) {
			return null;
		}
		EntityAccessor accessor = ENTITY_ACCESSORS.computeIfAbsent(entity.getClass(), CobblemonFullnessCompat::buildEntityAccessor);
		return accessor.getPokemon(entity);
	}

	/**
	 * A null argument, including a null passed on from tryGetPokemonFromEntity, does nothing.
	 */
	public static void clearFullness(Object pokemon) {
		if (pokemon == null) {
			return;
		}
		PokemonAccessor accessor = POKEMON_ACCESSORS.computeIfAbsent(pokemon.getClass(), CobblemonFullnessCompat::buildPokemonAccessor);
		accessor.clearFullness(pokemon);
	}

	/**
	 * Prefers a zero-argument getPokemon found anywhere up the class chain; only without one does
	 * it fall back to the first field whose lower-cased name contains pokemon, checking the
	 * class's own fields before its superclasses'.
	 */
	private static EntityAccessor buildEntityAccessor(Class<?> entityClass) {
		Method getPokemonMethod = findZeroArgMethod(entityClass, "getPokemon");
		if (getPokemonMethod != null) {
			getPokemonMethod.setAccessible(true);
			return entity -> invokeMethod(entity, getPokemonMethod);
		}

		Field pokemonField = findFieldContains(entityClass, "pokemon");
		if (pokemonField != null) {
			pokemonField.setAccessible(true);
			return entity -> getField(entity, pokemonField);
		}

		// With neither source, the cached accessor yields null for every entity of this class, so
		// the class is not rescanned later.
		return entity -> null;
	}

	/**
	 * Matches names by case-insensitive substring: setFullness(int) and a field named
	 * currentFullness both qualify, while fullness(String) or a two-argument method is skipped.
	 */
	private static PokemonAccessor buildPokemonAccessor(Class<?> pokemonClass) {
		List<Method> setters = new ArrayList<>();
		for (Method method : getAllMethods(pokemonClass)) {
			if (!method.getName().toLowerCase(Locale.ROOT).contains("fullness")) {
				continue;
			}
			if (method.getParameterCount() != 1) {
				continue;
			}
			Class<?> parameterType = method.getParameterTypes()[0];
			if (!isNumeric(parameterType)) {
				continue;
			}
			// Access is opened once here so private members can be called or written on every
			// later clear.
			method.setAccessible(true);
			setters.add(method);
		}

		List<Field> fields = new ArrayList<>();
		for (Field field : getAllFields(pokemonClass)) {
			if (!field.getName().toLowerCase(Locale.ROOT).contains("fullness")) {
				continue;
			}
			if (!isNumeric(field.getType())) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}

		// All matched methods run first, then all matched fields are written, each with zero.
		return pokemon -> {
			for (Method setter : setters) {
				invokeNumericSetter(pokemon, setter);
			}
			for (Field field : fields) {
				setNumericField(pokemon, field);
			}
		};
	}

	/**
	 * Passes a zero of the parameter's own type; an exception from one call, even one thrown
	 * inside the target, is swallowed so the remaining setters and fields still run.
	 */
	private static void invokeNumericSetter(Object instance, Method method) {
		Class<?> parameterType = method.getParameterTypes()[0];
		try {
			if (parameterType == int.class || parameterType == Integer.class) {
				method.invoke(instance, 0);
			} else if (parameterType == long.class || parameterType == Long.class) {
				method.invoke(instance, 0L);
			} else if (parameterType == float.class || parameterType == Float.class) {
				method.invoke(instance, 0.0f);
			} else if (parameterType == double.class || parameterType == Double.class) {
				method.invoke(instance, 0.0d);
			} else if (parameterType == short.class || parameterType == Short.class) {
				method.invoke(instance, (short) 0);
			} else if (parameterType == byte.class || parameterType == Byte.class) {
				method.invoke(instance, (byte) 0);
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Picks the Field setter matching the declared type; a write that reflection refuses is
	 * ignored.
	 */
	private static void setNumericField(Object instance, Field field) {
		Class<?> type = field.getType();
		try {
			if (type == int.class) {
				field.setInt(instance, 0);
			} else if (type == long.class) {
				field.setLong(instance, 0L);
			} else if (type == float.class) {
				field.setFloat(instance, 0.0f);
			} else if (type == double.class) {
				field.setDouble(instance, 0.0d);
			} else if (type == short.class) {
				field.setShort(instance, (short) 0);
			} else if (type == byte.class) {
				field.setByte(instance, (byte) 0);
			}
		} catch (Throwable ignored) {
		}
	}

	/**
	 * Accepts the six integral and floating types in primitive and boxed form; char and boolean
	 * are left out.
	 */
	private static boolean isNumeric(Class<?> type) {
		return type == int.class
			|| type == Integer.class
			|| type == long.class
			|| type == Long.class
			|| type == float.class
			|| type == Float.class
			|| type == double.class
			|| type == Double.class
			|| type == short.class
			|| type == Short.class
			|| type == byte.class
			|| type == Byte.class;
	}

	private static Object invokeMethod(Object instance, Method method) {
		try {
			return method.invoke(instance);
		} catch (Throwable ignored) {
			return null;
		}
	}

	private static Object getField(Object instance, Field field) {
		try {
			return field.get(instance);
		} catch (Throwable ignored) {
			return null;
		}
	}

	/**
	 * Needs an exact, case-sensitive name; the first hit in subclass-first order wins, so an
	 * override in the runtime class comes before the superclass declaration.
	 */
	private static Method findZeroArgMethod(Class<?> clazz, String name) {
		for (Method method : getAllMethods(clazz)) {
			if (method.getName().equals(name) && method.getParameterCount() == 0) {
				return method;
			}
		}
		return null;
	}

	private static Field findFieldContains(Class<?> clazz, String needle) {
		String lowerNeedle = needle.toLowerCase(Locale.ROOT);
		for (Field field : getAllFields(clazz)) {
			if (field.getName().toLowerCase(Locale.ROOT).contains(lowerNeedle)) {
				return field;
			}
		}
		return null;
	}

	/**
	 * Gathers declared members of each class from the given one up to but not including Object,
	 * subclass first; interfaces are not walked.
	 */
	private static List<Method> getAllMethods(Class<?> clazz) {
		List<Method> out = new ArrayList<>();
		Class<?> cur = clazz;
		while (cur != null && cur != Object.class) {
			for (Method method : cur.getDeclaredMethods()) {
				out.add(method);
			}
			cur = cur.getSuperclass();
		}
		return out;
	}

	private static List<Field> getAllFields(Class<?> clazz) {
		List<Field> out = new ArrayList<>();
		Class<?> cur = clazz;
		while (cur != null && cur != Object.class) {
			for (Field field : cur.getDeclaredFields()) {
				out.add(field);
			}
			cur = cur.getSuperclass();
		}
		return out;
	}

	@FunctionalInterface
	private interface EntityAccessor {
		Object getPokemon(Object entity);
	}

	@FunctionalInterface
	private interface PokemonAccessor {
		void clearFullness(Object pokemon);
	}
}
