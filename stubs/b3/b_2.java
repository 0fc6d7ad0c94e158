/* Stand-in for an outside SDK's callback type (StickerHelper.sharedCallback; nothing calls it here). */
package b3;

public interface b_2 {
}
