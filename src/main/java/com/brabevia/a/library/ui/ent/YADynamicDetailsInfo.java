package com.brabevia.a.library.ui.ent;

/**
 * The copy of a post handed to the details screen as a Serializable extra.
 */
public class YADynamicDetailsInfo extends YADynamicInfo {
}
