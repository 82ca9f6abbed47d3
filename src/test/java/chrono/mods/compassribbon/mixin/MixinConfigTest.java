/*
 * Checks the mod's mixin config against the classes it patches. Each mixin listed under "mixins"
 * and "client" is loaded, and its @Mixin target is read from the class file with ASM. Each @Shadow
 * field or method and each @Accessor must then match a member declared on that target. A missing
 * member makes getDeclaredField or getDeclaredMethod throw, which fails the test just as a type
 * mismatch does.
 */
package chrono.mods.compassribbon.mixin;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.gen.Accessor;

class MixinConfigTest {
    /**
     * The target of @Mixin, which is kept in the class file only, as Mixin reads it.
     */
    private static Class<?> target(Class<?> mixin) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            // Method bodies are skipped, since only the class's annotations are read.
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        // ASM keeps annotation values as a flat list of name, value pairs, so index 1 is the value
        // of the first attribute. This takes the first invisible annotation to be @Mixin and its
        // first attribute to be the target list.
        List<?> targets = (List<?>) node.invisibleAnnotations.get(0).values.get(1);
        // Only the first target is checked, even if the mixin names several.
        return Class.forName(((Type) targets.get(0)).getClassName());
    }

    @Test
    void listedMixinsMatchTheMembersOfTheirTargets() throws Exception {
        JsonObject config;
        try (InputStreamReader reader = new InputStreamReader(getClass().getResourceAsStream("/cr-compass-ribbon.mixins.json"), StandardCharsets.UTF_8)) {
            config = JsonParser.parseReader(reader).getAsJsonObject();
        }
        List<String> client = new ArrayList<>();
        config.getAsJsonArray("client").forEach(name -> client.add(name.getAsString()));
        assertTrue(client.containsAll(List.of("client.GameRendererMixin", "client.BossHealthOverlayAccessor", "client.TextureAtlasHolderMixin")));

        List<JsonElement> listed = new ArrayList<>();
        config.getAsJsonArray("mixins").forEach(listed::add);
        config.getAsJsonArray("client").forEach(listed::add);
        for (JsonElement name : listed) {
            // Names in the config are relative to its "package" entry, so
            // "client.GameRendererMixin" is loaded as that package plus
            // ".client.GameRendererMixin".
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            Class<?> target = target(mixin);
            for (Field field : mixin.getDeclaredFields()) {
                if (field.isAnnotationPresent(Shadow.class)) {
                    // getDeclaredField looks only at the target class itself, so a shadowed field
                    // inherited from a superclass fails here.
                    assertEquals(field.getType(), target.getDeclaredField(field.getName()).getType());
                }
            }
            for (Method method : mixin.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Shadow.class)) {
                    assertEquals(method.getReturnType(), target.getDeclaredMethod(method.getName(), method.getParameterTypes()).getReturnType());
                }
                if (method.isAnnotationPresent(Accessor.class)) {
                    // The accessor's value is the target field's name, and the getter's return
                    // type must equal that field's type.
                    assertEquals(method.getReturnType(), target.getDeclaredField(method.getAnnotation(Accessor.class).value()).getType());
                }
            }
        }
    }
}
