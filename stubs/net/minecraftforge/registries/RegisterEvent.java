// Forge stand-in.
package net.minecraftforge.registries;

/**
 * Unlike Forge's, it carries no registry key or register method.
 */
public record RegisterEvent() implements net.minecraftforge.eventbus.api.Event { }
