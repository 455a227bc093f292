package model

/** An entry of a list that the app shows. */
interface Item
