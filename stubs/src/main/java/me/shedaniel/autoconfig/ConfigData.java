// Stand-in for AutoConfig's config type marker.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
