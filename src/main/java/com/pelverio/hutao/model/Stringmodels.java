package com.pelverio.hutao.model;

public class Stringmodels extends BaseModel {
}
