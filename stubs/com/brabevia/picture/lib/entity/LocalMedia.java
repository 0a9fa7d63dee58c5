// Stand-in for the PictureSelector library's LocalMedia (not served by the registries reached here): the picked-picture type.
package com.brabevia.picture.lib.entity;

/**
 * A picked picture; only named as a list's element type so far.
 */
public class LocalMedia {
}
