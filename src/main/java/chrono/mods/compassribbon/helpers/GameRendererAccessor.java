package chrono.mods.compassribbon.helpers;

public interface GameRendererAccessor {
    /**
     * The implementation passes partialTick unchanged as getFov's tickDelta, with changingFov
     * always true.
     */
    float cr$getFov(float partialTick);
}
