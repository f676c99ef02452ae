// Does the host's part of the game for this project: builds a small world, plays a player from
// lines on standard input and prints what the game would show; then uses the mod's library.
package dev.brarolin.keyboardworldmod.example;

import dev.brarolin.keyboardworldmod.MSLRegistry;
import dev.brarolin.keyboardworldmod.grasssquish.GrassSquishBlockEntity;
import dev.brarolin.keyboardworldmod.grasssquish.SquishableGrassBlock;
import dev.brarolin.keyboardworldmod.lib.animation.AnimationClip;
import dev.brarolin.keyboardworldmod.lib.animation.AnimationController;
import dev.brarolin.keyboardworldmod.lib.animation.BoneTimeline;
import dev.brarolin.keyboardworldmod.lib.animation.Easing;
import dev.brarolin.keyboardworldmod.lib.animation.Keyframe;
import dev.brarolin.keyboardworldmod.lib.config.ModConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.DoubleSummaryStatistics;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_5134;
import net.minecraft.class_638;
import net.minecraft.class_776;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.joml.Vector3f;

/**
 * All state is static and shared: the command loop, walk, jump and tick move the player through x
 * and z, and show prints from the same server and client after each command, using soundsSeen to
 * report only new sounds.
 */
public final class Example {
    /**
     * Where main places the dandelion, on the z 0 row one above the y 64 blocks; show prints its
     * block after every command, so any change there is visible.
     */
    private static final class_2338 FLOWER = new class_2338(6, 65, 0);
    /**
     * Feet height for standing on the y 64 row; walk, wait and the landing of jump all move the
     * player at this height.
     */
    private static final double GROUND = 65.0;
    /**
     * Longest move walk makes in one tick, the same quarter block TestGame.walkTo uses.
     */
    private static final double MAX_STEP = 0.25;
    /**
     * Printed for an unknown command, a wrong word count or a number that does not parse.
     */
    private static final String USAGE = "commands: walk DX DZ | jump | wait N | say TEXT | leave | join | look";

    private static MinecraftServer server;
    private static class_310 client;
    /**
     * Player position kept outside the client, starting at the centre of the column at x 0, z 0;
     * it survives leave and join, which is how join puts a returning player back where it was.
     */
    private static double x = 0.5;
    private static double z = 0.5;
    /**
     * How many entries of the client world's played-sound list show has already printed; only
     * those after it are reported.
     */
    private static int soundsSeen;

    public static void main(String[] args) throws IOException {
        server = new MinecraftServer(1L);
        class_3218 world = server.getOverworld();
        // Lays a 12-block strip from x 0 to 11: the z 0 row gets class_2246.field_10219, the block
        // the message below calls grass, with dirt on both sides at z -1 and z 1.
        for (int i = 0; i <= 11; i++) {
            world.method_8652(new class_2338(i, 64, -1), class_2246.DIRT.method_9564(), 3);
            world.method_8652(new class_2338(i, 64, 0), class_2246.field_10219.method_9564(), 3);
            world.method_8652(new class_2338(i, 64, 1), class_2246.DIRT.method_9564(), 3);
        }
        world.method_8652(FLOWER, class_2246.DANDELION.method_9564(), 3);
        client = class_310.method_1551();
        System.out.println("world: grass x 0..11 at y 64, dirt beside it, a dandelion at (6,65,0)");
        // This first show runs before join, so it prints the no-player line.
        show();
        join();
        show();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Reads commands until end of input, where readLine returns null; only then does library
        // run.
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.trim();
            // Blank lines are skipped with no echo and no show.
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+");
            // Sampled once before the command runs, so leave and join act on the state they found,
            // and walk, jump, wait and say are refused until a player exists.
            boolean inGame = client.field_1724 != null;
            try {
                if (words[0].equals("look") && words.length == 1) {
                    // Nothing to do: only the view below is printed.
                } else if (words[0].equals("join") && words.length == 1) {
                    if (inGame) System.out.println("already in the game"); else join();
                } else if (words[0].equals("leave") && words.length == 1) {
                    if (inGame) client.disconnect(); else System.out.println("not in the game");
                } else if (!inGame && List.of("walk", "jump", "wait", "say").contains(words[0])) {
                    // Reached for walk, jump, wait and say with no player whatever their word
                    // count, because this branch comes before theirs: walk 1 with no player prints
                    // this, not USAGE.
                    System.out.println("no player: join first");
                } else if (words[0].equals("walk") && words.length == 3) {
                    // walk 1 0 moves one block along x; a value parseDouble rejects falls to the
                    // catch below.
                    walk(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                } else if (words[0].equals("jump") && words.length == 1) {
                    jump();
                } else if (words[0].equals("wait") && words.length == 2) {
                    // Stands still at the current x, z for N ticks; N of 0 or less runs none, and
                    // an N that is not an integer prints USAGE.
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) tick(GROUND, true);
                } else if (words[0].equals("say") && words.length > 1) {
                    // Chat length before sending, so the loop below prints only the lines this
                    // command added.
                    int before = client.chat().size();
                    // words[0] is exactly say, so the first four characters are say and one
                    // whitespace character; trim drops the rest, so say followed by three spaces
                    // and hi sends hi. The printed result is the int sendChat returns.
                    System.out.println("result " + client.sendChat(line.substring(4).trim()));
                    for (class_310.ChatLine chat : client.chat().subList(before, client.chat().size())) {
                        System.out.println("chat: " + (chat.error() ? "[error] " : "") + chat.text());
                    }
                } else {
                    System.out.println(USAGE);
                    // Skips show, since no command ran.
                    continue;
                }
            } catch (NumberFormatException e) {
                System.out.println(USAGE);
                continue;
            }
            show();
        }
        library();
    }

    private static void join() {
        client.joinServer(server, "Steve");
        // show takes subList(soundsSeen, size), which needs soundsSeen no larger than the list's
        // size, so counting restarts at 0 for the session just joined.
        soundsSeen = 0;
        // A new player stands at the start; one joining again comes back where it left.
        client.movePlayer(x, GROUND, z, true);
        System.out.println("Steve joined at (" + x + ", " + GROUND + ", " + z + ")");
    }

    private static void walk(double dx, double dz) {
        // Splits the move into equal steps no longer than MAX_STEP, one tick each: walk 1 0 has
        // length 1, so 4 steps of 0.25; walk 0 0 still makes 1 step, a tick in place.
        int steps = Math.max(1, (int) Math.ceil(Math.hypot(dx, dz) / MAX_STEP));
        for (int i = 1; i <= steps; i++) {
            x += dx / steps;
            z += dz / steps;
            tick(GROUND, true);
        }
    }

    private static void jump() {
        // Ten ticks in the air, up to about 1.2 blocks and down again, then the landing.
        for (int i = 1; i <= 10; i++) tick(GROUND + 0.44 * i - 0.04 * i * i, false);
        // Over the ten air ticks the height above GROUND is 0.44i - 0.04i^2: 0.40 at i 1, the peak
        // 1.20 at i 5, 0.40 again at i 10, all with onGround false; this tick then sets the feet
        // on GROUND with onGround true.
        tick(GROUND, true);
    }

    private static void tick(double y, boolean onGround) {
        // The position is set before both ticks, and the server ticks before the client, the same
        // order TestGame.tick uses.
        client.movePlayer(x, y, z, onGround);
        server.tick();
        client.tick();
    }

    private static void show() {
        // A frame at fraction 1.0; the renderer test shows the drawn height is previous + fraction
        // * (current - previous), so 1.0 draws the current scale.
        class_332 hud = client.renderFrame(1.0F);
        if (client.field_1724 == null) {
            System.out.println("  no player; the HUD drew " + (hud.drawn().isEmpty() ? "nothing" : hud.drawn().size() + " things"));
            return;
        }
        class_3218 world = server.getOverworld();
        // The block position printed as under, taken from the player's block position.
        class_2338 below = client.field_1724.method_24515().method_10074();
        class_2680 state = world.method_8320(below);
        String under = "  under " + below.x() + "," + below.y() + "," + below.z() + ": " + blockId(state);
        // Key letter and squish are added only when a GrassSquishBlockEntity sits there; the
        // letter is KeyType's lowercase name, such as q.
        if (world.method_8321(below) instanceof GrassSquishBlockEntity be) {
            under += " key " + state.method_11654(SquishableGrassBlock.KEY_TYPE).method_15434()
                + " squish " + String.format("%.4f", be.currentScale);
        }
        System.out.println(under + " | flower: " + blockId(world.method_8320(FLOWER)));
        System.out.println("  speed " + String.format("%.4f", client.field_1724.method_5996(class_5134.field_23719).method_6194()));
        List<class_638.PlayedSound> sounds = client.field_1687.playedSounds();
        // Only sounds played since the last show; soundsSeen moves to the end of the list
        // afterwards.
        List<class_638.PlayedSound> fresh = sounds.subList(soundsSeen, sounds.size());
        DoubleSummaryStatistics pitch = fresh.stream().mapToDouble(class_638.PlayedSound::pitch).summaryStatistics();
        // Reports the count, the first fresh sound's id and volume, and the lowest and highest
        // pitch among all fresh ones.
        System.out.println("  sounds: " + (fresh.isEmpty() ? "none" : fresh.size() + " x " + fresh.get(0).id()
            + " volume " + fresh.get(0).volume() + String.format(" pitch %.2f-%.2f", pitch.getMin(), pitch.getMax())));
        soundsSeen = sounds.size();
        String text = "";
        int bar = 0;
        // Later draw calls overwrite earlier ones, so the last text and the last gradient win; bar
        // is the gradient's width in pixels, out of the full 110.
        for (class_332.Drawn drawn : hud.drawn()) {
            if (drawn.kind().equals("text")) text = drawn.text();
            if (drawn.kind().equals("gradient")) bar = drawn.x2() - drawn.x1();
        }
        String rendered = "drawn as a plain block (no block entity)";
        // Finds the block below among the blocks the block renderer drew and measures its height
        // by transforming the top and bottom centre points, so a pose scaled to 0.5 gives 0.5000;
        // if none matches, the default text stays.
        for (class_776.Drawn drawn : client.method_1541().drawn()) {
            if (drawn.pos().equals(below)) {
                float top = drawn.pose().transformPosition(new Vector3f(0.5F, 1.0F, 0.5F)).y;
                float bottom = drawn.pose().transformPosition(new Vector3f(0.5F, 0.0F, 0.5F)).y;
                rendered = "renderer drew it " + String.format("%.4f", top - bottom) + " tall";
            }
        }
        System.out.println("  HUD \"" + text + "\" bar " + bar + "/110 px | " + rendered);
    }

    private static String blockId(class_2680 state) {
        // String.valueOf turns a null id into the text null rather than throwing.
        return String.valueOf(class_7923.field_41175.getId(state.method_26204()));
    }

    private static void library() throws IOException {
        System.out.println("-- the library --");
        // Every name registered below goes under the namespace example.
        MSLRegistry registry = MSLRegistry.of("example");
        Supplier<class_1792> gem = registry.simpleItem("gem");
        registry.simpleBlock("key_block");
        Supplier<class_1761> tab = registry.tabAll("all", gem);
        registry.simpleItem("late_gem");
        // The tab fills when it is opened, so it lists late_gem too, tracked after tabAll.
        System.out.println("tab " + tab.get().displayName().getString() + ": "
            + tab.get().entries().stream().map(item -> String.valueOf(class_7923.field_41178.getId(item))).toList());

        // Position keys for one bone: y 0 at 0 s, y 1 at 0.5 s, back to 0 at 1 s; the two other
        // lists are empty.
        BoneTimeline bob = new BoneTimeline(List.of(
            new Keyframe(0.0F, new Vector3f(0, 0, 0), Easing.LINEAR),
            new Keyframe(0.5F, new Vector3f(0, 1, 0), Easing.EASE_IN_OUT),
            new Keyframe(1.0F, new Vector3f(0, 0, 0), Easing.LINEAR)), List.of(), List.of());
        AnimationController controller = new AnimationController();
        // State bob plays a 1.0 s clip, its boolean flag true, that moves the bone named head by
        // the timeline above.
        controller.registerState("bob", new AnimationClip("bob", 1.0F, true, Map.of("head", bob)));
        // Five ticks of 0.3 s, printed as 0.3 to 1.5 s; the last two times are past the clip's 1.0
        // s length.
        for (int i = 1; i <= 5; i++) {
            controller.tick(0.3F);
            Vector3f p = controller.sampleBone("head").position();
            System.out.println(String.format("clip bob at %.1fs: head at (%.3f, %.3f, %.3f)", 0.3F * i, p.x, p.y, p.z));
        }

        // The three defines come before load, and both the file and the read-back values are
        // printed after it.
        ModConfig config = ModConfig.create("example");
        Supplier<Boolean> stepSounds = config.defineBoolean("stepSounds", true);
        Supplier<Integer> volume = config.defineInt("volume", 20);
        Supplier<String> sound = config.defineString("sound", "laptop");
        config.load();
        // Prints the JSON file in the loader's config directory as it stands after load.
        System.out.println("config/example.json:\n" + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("example.json")));
        System.out.println("read back: stepSounds=" + stepSounds.get() + " volume=" + volume.get() + " sound=" + sound.get());
    }
}
