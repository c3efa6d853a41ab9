/*
 * Builds a wave-edged tab outline as an Area of a given height. calculateWidth first derives the
 * radius and the other lengths from the height using 40-degree trigonometry. The constructor then
 * joins a half disc, a base rectangle and a wedge, and cuts a quarter disc out of them, all offset
 * from the given x and y.
 */
package com.syrerio.pfdk.uil.util;

import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

public class UilWaveShape extends Area
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Software\n5698-TKS\n" + "(C) Copyright Sample Software 2000,2001. All rights reserved.\n\n" + "US Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Software.\n\n";
  
  private double waveHeight_;
  private double waveWidth_;
  private double radius_;
  private double b_;
  private double a_;
  private double aprime_;
  private double c_;
  private double y_;
  private double x_;
  private double e_;
  
  public UilWaveShape()
  {
    this(0.0, 0.0, 60.0);
  }

  public UilWaveShape(double height)
  {
    this(0.0, 0.0, height);
  }

  public UilWaveShape(double x, double y, double height)
  {
    super();
    waveHeight_ = height;
    // Must run before the pieces are placed, since each piece reads the fields it sets.
    calculateWidth();
    
    double arcX = x + waveWidth_ - radius_;
    double arcY = y;
    double arcW = waveHeight_;
    double arcH = waveHeight_;
    Arc2D.Double arcSegment = new Arc2D.Double(arcX, arcY, arcW, arcH, 90, 180, Arc2D.PIE);
    add(new Area(arcSegment));
    
    double rectX = x;
    double rectY = y + waveHeight_ - y_;
    double rectW = waveWidth_;
    double rectH = y_;
    Rectangle2D.Double rectBox = new Rectangle2D.Double(rectX, rectY, rectW, rectH);
    add(new Area(rectBox));
    
    double arc2X = x - radius_ - 1;
    double arc2Y = y;
    double arc2W = waveHeight_;
    double arc2H = waveHeight_;
    Arc2D.Double arc2Segment = new Arc2D.Double(arc2X, arc2Y, arc2W, arc2H, 0, -90, Arc2D.PIE);
    // The quarter disc is cut before the wedge is added, so the wedge is not trimmed by it.
    subtract(new Area(arc2Segment));
    
    double arc3X = x + b_ - x_ - e_;
    double arc3Y = y + waveHeight_ - e_;
    double arc3W = e_ * 2.0;
    double arc3H = e_ * 2.0;
    Arc2D.Double arc3Segment = new Arc2D.Double(arc3X, arc3Y, arc3W, arc3H, 0, 51, Arc2D.PIE);
    add(new Area(arc3Segment));
  }
  
  /**
   * For a height of 40: radius 20, b about 15.32, a about 12.86, y_ about 7.14, c about 26.42, x_
   * about 5.99 and e about 41.1, which makes waveWidth_ about 51.07.
   */
  private void calculateWidth()
  {
    radius_ = waveHeight_ / 2;
    b_ = radius_ * Math.abs(Math.cos(Math.toRadians(40)));
    a_ = radius_ * Math.abs(Math.sin(Math.toRadians(40)));
    aprime_ = radius_ - a_;
    c_ = (Math.abs(Math.tan(Math.toRadians(40))) * (2.0 * radius_)) - aprime_;
    y_ = radius_ - a_;
    x_ = y_ * Math.abs(Math.tan(Math.toRadians(40)));
    e_ = c_ / Math.abs(Math.sin(Math.toRadians(40)));
    waveWidth_ = b_ + b_ + c_ - x_;
   }
}
