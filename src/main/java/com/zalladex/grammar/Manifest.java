package com.zalladex.grammar;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
  /**
   * Permission name strings, kept as constants so code need not repeat the literal.
   */
  public static final class permission {
    /**  Permission required by a content provider
     */
    public static final String permission = "com.zalladex.grammar.cprovider.permission";
  }
}
