/*
 * Enumerates five video kinds: voice, offline, online, hls and channel.
 */
package garvidor.company.agaahimaali.utils;

public enum TYPE_VIDEO {
    voice,
    offline,
    online,
    hls,
    channel
}
