package app.colorconfig;

/**
 * A flash channel that colour configuration hands commands to (implemented by FlashCommandSender).
 */
public interface CommandTarget {
}
