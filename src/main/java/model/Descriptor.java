package model;

/**
 * Describes a control property (details, summary).
 */
public class Descriptor {
}
