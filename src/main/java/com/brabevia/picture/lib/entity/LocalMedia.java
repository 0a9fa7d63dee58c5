package com.brabevia.picture.lib.entity;

/**
 * A picked picture; only named as a list's element type so far.
 */
public class LocalMedia {
}
